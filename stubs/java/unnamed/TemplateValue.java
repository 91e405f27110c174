// Stand-in for a FreeMarker-style template model type (shrunk name): used by unnamed/WrappingModel.java.
package unnamed;

public interface TemplateValue {}

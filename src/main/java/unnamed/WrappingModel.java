/*
 * FreeMarker template model that can return the model it wraps.
 */
package unnamed;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public interface WrappingModel extends TemplateModel {
    TemplateModel unwrap() throws TemplateModelException;
}

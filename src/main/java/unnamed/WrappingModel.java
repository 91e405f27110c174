package unnamed;

import freemarker.template.TemplateModelException;

/**
 * Model whose underlying value can be taken out.
 */
public interface WrappingModel extends TemplateValue {
    TemplateValue unwrap() throws TemplateModelException;
}

/*
 * Two fixed arrays of integer attribute ids, kept as shared static constants.
 */
package app.attrs;

public abstract class AttributeIds {
    public static final int[] colorAttrIds = {2130969287, 2130969757};
    public static final int[] styleAttrIds = {16842931, 2130969302, 2130969303, 2130969304, 2130969353, 2130969363, 2130969364};
}

/*
 * Builder contract whose setters, copy and clear return a SchemaBuilder, allowing chained calls
 * that end in build.
 */
package unnamed;

public interface SchemaBuilder {
    Schema build();

    SchemaBuilder setOptions(SchemaOptions options);

    SchemaBuilder setOptionsAlt(SchemaOptions options);

    SchemaBuilder copy();

    SchemaBuilder clear();
}

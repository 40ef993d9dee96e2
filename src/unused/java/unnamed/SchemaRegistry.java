/*
 * Process-wide cache holding one message handler per message class, built on first request and
 * shared afterwards. schemaFor checks the class's type and fetches its raw info from the factory.
 * It then builds either a message-set handler or a field-layout handler, each in a lite or full
 * form. Threads may race to build the same handler, but putIfAbsent keeps only the first one
 * stored, so every caller gets the same instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache;
    public final IndexedHolder factory;

    public SchemaRegistry() {
        this.schemaCache = new ConcurrentHashMap();
        this.factory = new IndexedHolder(1);
    }

    public final MessageHandler schemaFor(Class cls) {
        NullChecks.checkNotNull(cls, "messageType");
        // A cached handler is returned without being rebuilt.
        MessageHandler schema = (MessageHandler) this.schemaCache.get(cls);
        if (schema == null) {
            // Lite classes pass this check. Other classes must extend the generated-message base
            // when that base class is known; otherwise Failures.illegalArgument is called and null
            // is returned.
            if (!LiteMessage.class.isAssignableFrom(cls)) {
                Class generatedMessageClass = SchemaSupport.generatedMessageClass;
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(cls)) {
                    Failures.illegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            RawInfo info = ((MessageInfoSource) this.factory.value).infoFor(cls);
            // With flag bit 2 set, a message-set handler is built from the unknown-field handler,
            // the extension handler and the default instance. With the bit clear, a field-layout
            // handler is built.
            if ((info.flags & 2) == 2) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    schema = new MessageSetHandler(
                            SchemaSupport.liteUnknownSchema, ExtensionsHandlers.lite, info.defaultInstance);
                } else {
                    UnknownsHandler unknowns = SchemaSupport.fullUnknownSchema;
                    ExtensionsHandler extensions = ExtensionsHandlers.full;
                    // The full extension handler can be absent; that case is reported as a
                    // runtime-not-loaded state failure.
                    if (extensions == null) {
                        Failures.illegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    schema = new MessageSetHandler(unknowns, extensions, info.defaultInstance);
                }
            } else {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    InstanceCreator creator = InstanceCreators.lite;
                    ListHandler lists = ListHandlers.lite;
                    UnknownsHandler unknowns = SchemaSupport.liteUnknownSchema;
                    ExtensionsHandler extensions =
                            SyntaxCodes.indexOf(info.syntax()) != 1 ? ExtensionsHandlers.lite : null;
                    MapHandler maps = MapHandlers.lite;
                    if (!(info instanceof RawInfo)) {
                        ErrorHelper.illegalArgument();
                        return null;
                    }
                    schema = LayoutMessageHandler.fromRawInfo(info, creator, lists, unknowns, extensions, maps);
                } else {
                    InstanceCreator creator = InstanceCreators.full;
                    ListHandler lists = ListHandlers.full;
                    UnknownsHandler unknowns = SchemaSupport.fullUnknownSchema;
                    ExtensionsHandler extensions;
                    if (SyntaxCodes.indexOf(info.syntax()) != 1) {
                        extensions = ExtensionsHandlers.full;
                        if (extensions == null) {
                            Failures.illegalState("Protobuf runtime is not correctly loaded.");
                            return null;
                        }
                    } else {
                        extensions = null;
                    }
                    MapHandler maps = MapHandlers.full;
                    if (!(info instanceof RawInfo)) {
                        ErrorHelper.illegalArgument();
                        return null;
                    }
                    schema = LayoutMessageHandler.fromRawInfo(info, creator, lists, unknowns, extensions, maps);
                }
            }
            // If another thread stored a handler first, that one is returned and the one just
            // built is dropped.
            MessageHandler existing = (MessageHandler) this.schemaCache.putIfAbsent(cls, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}

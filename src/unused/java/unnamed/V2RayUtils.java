/*
 * Collects static helpers: conversions of ECDSA parameters, keys and related enums to and from
 * protobuf values, plus JSON keyset parsing; JSON error messages that shorten long input through
 * invoke; a ZIP end-of-central-directory search and file helpers; protobuf extension-registry
 * loading; Android Bundle, permission, receiver and executor helpers that branch on API level; a
 * lookup in a hash-sorted array set; and a wrapper that gathers exceptions from an element
 * handler. The static initializer sets every final field once, at class load. Calls between them
 * are few: serializeEcdsaPublicKey uses serializeCurveType and serializeEcdsaParams,
 * invokeOrReport uses invokeSafely, and the JSON message builders use invoke.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Optional;
import java.util.ServiceConfigurationError;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;
import ads_mobile_sdk.AdEventSink;
import ads_mobile_sdk.AdFormatConfig;
import ads_mobile_sdk.EventSinkModule;
import ads_mobile_sdk.LoaderDependencies;
import ads_mobile_sdk.LoaderModule;
import ads_mobile_sdk.RenderModule;
import ads_mobile_sdk.RequestModule;
import ads_mobile_sdk.ResponseModule;

    /**
     * Serializer for EcdsaParams, built with IndexedCallback index 0; the five serializer and
     * parser fields after it take indexes 1 to 5 in declaration order.
     */
    public static final ParamsSerializer parametersSerializer;
    public static final ParamsParser parametersParser;
    public static final KeyObjectSerializer publicKeySerializer;
    public static final KeyObjectParser publicKeyParser;
    public static final KeyObjectSerializer privateKeySerializer;
    public static final KeyObjectParser privateKeyParser;
    public static final Object lock;
    public static final SizedStore sizedStore;
    /**
     * Holds 33 names; reservedEventCounterparts also has 33 entries, so an index valid in one
     * array is valid in the other.
     */
    public static final String[] reservedEventNames;
    public static final String[] adImpressionAndPurchaseEvents;
    /**
     * Holds the same two names as adImpressionAndPurchaseEvents but is a separate array, so
     * changing an element of one does not change the other.
     */
    public static final String[] adImpressionAndPurchaseEventsInternal;
    public static final String[] reservedEventCounterparts;
    /**
     * Twenty e-commerce event names, filled in the static initializer below.
     */
    public static final String[] ecommerceEventNames;

    static {
        parametersSerializer = new ParamsSerializer(EcdsaParams.class, new IndexedCallback(0));
        // The parameters parser is keyed by the private-key type URL, the same URL
        // privateKeyParser uses.
        parametersParser = new ParamsParser("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", new IndexedCallback(1));
        publicKeySerializer = new KeyObjectSerializer(EcdsaPublicKeyData.class, new IndexedCallback(2));
        publicKeyParser = new KeyObjectParser("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", new IndexedCallback(3));
        privateKeySerializer = new KeyObjectSerializer(EcdsaPrivateKeyData.class, new IndexedCallback(4));
        privateKeyParser = new KeyObjectParser("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", new IndexedCallback(5));
        lock = new Object();
        sizedStore = new SizedStore(25);
        reservedEventNames = new String[]{"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
                "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel",
                "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update",
                "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss",
                "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start",
                "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter",
                "app_background", "firebase_campaign"};
        adImpressionAndPurchaseEvents = new String[]{"ad_impression", "in_app_purchase"};
        adImpressionAndPurchaseEventsInternal = new String[]{"ad_impression", "in_app_purchase"};
        reservedEventCounterparts = new String[]{"", "", "", "", "", "", "", "", "", "",
                "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", ""};
        ecommerceEventNames = new String[]{"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
                "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
                "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
                "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
    }

    /**
     * Maps by ordinal, not by proto number: ordinals 1, 2 and 3 give P-256, P-384 and P-521, while
     * ordinal 0 and any other ordinal reach the throw, whose message carries curve.getNumber()
     * instead.
     */
    public static CurveType toEllipticCurveType(final ProtoCurveType curve) throws GeneralSecurityException {
        switch (curve.ordinal()) {
            case 1:
                return CurveType.NIST_P256;
            case 2:
                return CurveType.NIST_P384;
            case 3:
                return CurveType.NIST_P521;
        }
        throw new GeneralSecurityException(MessageText.appendNumber(curve.getNumber(), "Unable to parse EllipticCurveType: "));
    }

    /**
     * Ordinal 2 maps to SHA384, 3 to SHA256 and 4 to SHA512; ordinals 0, 1 and anything above 4
     * throw, and the message reports the proto number rather than the ordinal.
     */
    public static HashType toProtoHashType(final ProtoHashType hash) throws GeneralSecurityException {
        switch (hash.ordinal()) {
            case 2:
                return HashType.SHA384;
            case 3:
                return HashType.SHA256;
            case 4:
                return HashType.SHA512;
            default:
                throw new GeneralSecurityException(MessageText.appendNumber(hash.getNumber(), "Unable to parse HashType: "));
        }
    }

    /**
     * The result is the byte length serializeEcdsaPublicKey pads each point coordinate to, for
     * example 33 for NIST_P256; any curve other than the three listed throws.
     */
    public static int serializeCurveType(final CurveType curve) throws GeneralSecurityException {
        if (curve.equals(CurveType.NIST_P256)) {
            return 33;
        }
        if (curve == CurveType.NIST_P384) {
            return 49;
        }
        if (curve == CurveType.NIST_P521) {
            return 67;
        }
        throw new GeneralSecurityException("Unable to serialize CurveType " + curve);
    }

    /**
     * Each of the three fields is mapped before it is written, so an unsupported hash, curve or
     * encoding throws before build is reached and no partly filled message is returned.
     */
    public static EcdsaProtoParams serializeEcdsaParams(final EcdsaParams ecdsaParams) throws GeneralSecurityException {
        ProtoBuilder newBuilder = EcdsaProtoParams.newBuilder();
        final HashType hash = ecdsaParams.hashType;
        final ProtoHashType hashType;
        if (hash.equals(HashType.SHA256)) {
            hashType = ProtoHashType.SHA256;
        } else if (hash == HashType.SHA384) {
            hashType = ProtoHashType.SHA384;
        } else if (hash == HashType.SHA512) {
            hashType = ProtoHashType.SHA512;
        } else {
            throw new GeneralSecurityException("Unable to serialize HashType ".concat(String.valueOf(hash)));
        }
        // copyOnWrite precedes every direct write to newBuilder.instance in this method and the
        // next one; a new setter call added here should keep the same pairing.
        newBuilder.copyOnWrite();
        EcdsaProtoParams.setHashType((EcdsaProtoParams) newBuilder.instance, hashType);
        final CurveType curve = ecdsaParams.curveType;
        final ProtoCurveType curveType;
        if (curve.equals(CurveType.NIST_P256)) {
            curveType = ProtoCurveType.NIST_P256;
        } else if (curve == CurveType.NIST_P384) {
            curveType = ProtoCurveType.NIST_P384;
        } else if (curve == CurveType.NIST_P521) {
            curveType = ProtoCurveType.NIST_P521;
        } else {
            throw new GeneralSecurityException("Unable to serialize CurveType ".concat(String.valueOf(curve)));
        }
        newBuilder.copyOnWrite();
        EcdsaProtoParams.setCurve((EcdsaProtoParams) newBuilder.instance, curveType);
        final SignatureEncoding encoding = ecdsaParams.signatureEncoding;
        final ProtoSignatureEncoding signatureEncoding;
        if (encoding.equals(SignatureEncoding.IEEE_P1363)) {
            signatureEncoding = ProtoSignatureEncoding.IEEE_P1363;
        } else if (encoding == SignatureEncoding.DER) {
            signatureEncoding = ProtoSignatureEncoding.DER;
        } else {
            throw new GeneralSecurityException("Unable to serialize SignatureEncoding ".concat(String.valueOf(encoding)));
        }
        newBuilder.copyOnWrite();
        EcdsaProtoParams.setEncoding((EcdsaProtoParams) newBuilder.instance, signatureEncoding);
        return (EcdsaProtoParams) newBuilder.build();
    }

    /**
     * The coordinate length is computed first, so an unsupported curve throws before any builder
     * work; the params then go through serializeEcdsaParams, which can still throw for an
     * unsupported hash or encoding.
     */
    public static EcdsaProtoPublicKey serializeEcdsaPublicKey(final EcdsaPublicKeyData ecdsaPublicKeyData) throws GeneralSecurityException {
        final int serializeCurveType = serializeCurveType(ecdsaPublicKeyData.params.curveType);
        final ECPoint point = ecdsaPublicKeyData.publicPoint;
        final ProtoBuilder newBuilder = EcdsaProtoPublicKey.newBuilder();
        final EcdsaProtoParams serializeEcdsaParams = serializeEcdsaParams(ecdsaPublicKeyData.params);
        newBuilder.copyOnWrite();
        EcdsaProtoPublicKey.setParams((EcdsaProtoPublicKey) newBuilder.instance, serializeEcdsaParams);
        // Writes the affine x coordinate as exactly serializeCurveType bytes, for example 33 bytes
        // on NIST_P256, so for a given curve x and y always have the same fixed length.
        final byte[] xBytes = BigIntegerBytes.toFixedLengthBytes(point.getAffineX(), serializeCurveType);
        final ProtoBytes x = ProtoBytesFactory.copyFrom(xBytes, 0, xBytes.length);
        newBuilder.copyOnWrite();
        EcdsaProtoPublicKey.setX((EcdsaProtoPublicKey) newBuilder.instance, x);
        // y is padded to the same length as x.
        final byte[] yBytes = BigIntegerBytes.toFixedLengthBytes(point.getAffineY(), serializeCurveType);
        final ProtoBytes y = ProtoBytesFactory.copyFrom(yBytes, 0, yBytes.length);
        newBuilder.copyOnWrite();
        EcdsaProtoPublicKey.setY((EcdsaProtoPublicKey) newBuilder.instance, y);
        return (EcdsaProtoPublicKey) newBuilder.build();
    }

    /**
     * Ordinal 1 gives IEEE_P1363 and 2 gives DER; the default label, though written first, only
     * catches the other ordinals, including 0.
     */
    public static SignatureEncoding parseSignatureEncoding(final ProtoSignatureEncoding protoSignatureEncoding) throws GeneralSecurityException {
        switch (protoSignatureEncoding.ordinal()) {
            default: {
                throw new GeneralSecurityException(MessageText.appendNumber(protoSignatureEncoding.getNumber(), "Unable to parse EcdsaSignatureEncoding: "));
            }
            case 1: {
                return SignatureEncoding.IEEE_P1363;
            }
            case 2: {
                return SignatureEncoding.DER;
            }
        }
    }

    /**
     * Maps each in-memory variant to its proto counterpart, with NO_PREFIX becoming PROTO_RAW; any
     * other value, proto variants included, throws. toProtoOutputPrefixType is its inverse.
     */
    public static KeyVariant serializeOutputPrefixType(final KeyVariant outputPrefixType) throws GeneralSecurityException {
        if (outputPrefixType.equals(KeyVariant.TINK)) {
            return KeyVariant.PROTO_TINK;
        }
        if (outputPrefixType == KeyVariant.CRUNCHY) {
            return KeyVariant.PROTO_CRUNCHY;
        }
        if (outputPrefixType == KeyVariant.NO_PREFIX) {
            return KeyVariant.PROTO_RAW;
        }
        if (outputPrefixType == KeyVariant.LEGACY) {
            return KeyVariant.PROTO_LEGACY;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + outputPrefixType);
    }

    /**
     * Looks for the entry in {1, 2, 3} whose value minus one equals ordinal and returns that
     * value, else 1. Examples: ordinal 0 gives 1, ordinal 2 gives 3, and ordinal 5 or -1 gives 1
     * because no entry matches.
     */
    public static int toEnumValue(final int ordinal) {
        final int[] values = {1, 2, 3};
        int i = 0;
        int result;
        while (true) {
            // Resetting result to 1 on every pass is what makes 1 the answer when the loop ends
            // after checking all three entries.
            result = 1;
            if (i >= 3) {
                break;
            }
            final int value = values[i];
            if (value - 1 == ordinal) {
                result = value;
                break;
            }
            ++i;
        }
        return result;
    }

    /**
     * Accepts only the four proto variants; a non-proto variant such as TINK throws here.
     */
    public static KeyVariant toProtoOutputPrefixType(final KeyVariant protoOutputPrefixType) throws GeneralSecurityException {
        if (protoOutputPrefixType == KeyVariant.PROTO_TINK) {
            return KeyVariant.TINK;
        }
        if (protoOutputPrefixType == KeyVariant.PROTO_CRUNCHY) {
            return KeyVariant.CRUNCHY;
        }
        if (protoOutputPrefixType == KeyVariant.PROTO_LEGACY) {
            return KeyVariant.LEGACY;
        }
        if (protoOutputPrefixType == KeyVariant.PROTO_RAW) {
            return KeyVariant.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + protoOutputPrefixType);
    }

    /**
     * Shortens text for error messages. Text under 200 characters comes back unchanged. With
     * offset -1 the result is "....." plus the last 60 characters. Otherwise up to 30 characters
     * each side of offset are kept, with "....." added only on a side where text was cut. Example:
     * 500 characters and offset 100 give "....." plus characters 70 to 129 plus "....."; offset 10
     * gives characters 0 to 39 then ".....".
     */
    public static final CharSequence invoke(final CharSequence charSequence, final int offset) {
        if (charSequence.length() < 200) {
            return charSequence;
        }
        if (offset == -1) {
            final int tailStart = charSequence.length() - 60;
            // Length is at least 200 here, so tailStart is at least 140.
            if (tailStart <= 0) {
                return charSequence;
            }
            return "....." + charSequence.subSequence(tailStart, charSequence.length()).toString();
        }
        final int start = offset - 30;
        final int end = offset + 30;
        String prefix;
        // A start of exactly 0 means nothing before the window was dropped, so no leading marker
        // is added.
        if (start <= 0) {
            prefix = "";
        }
        else {
            prefix = ".....";
        }
        String suffix;
        // Likewise, an end at or past the length means the window reaches the end of the text, so
        // no trailing marker is added.
        if (end >= charSequence.length()) {
            suffix = "";
        }
        else {
            suffix = ".....";
        }
        final StringBuilder builder = TextBuilders.startWith(prefix);
        int from;
        // Clamps the window to the text bounds, while the markers above were chosen from the
        // unclamped start and end.
        if (start < 0) {
            from = 0;
        }
        else {
            from = start;
        }
        final int length = charSequence.length();
        int to;
        if (end > length) {
            to = length;
        }
        else {
            to = end;
        }
        builder.append(charSequence.subSequence(from, to).toString());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Writes array to file, replacing any existing content, and closes the stream on both paths.
     * On failure the throwable is recorded on the closer, then rethrown as is or wrapped in a
     * RuntimeException, with closer.close running in the finally block.
     */
    public static void writeBytesToFile(File file, byte[] array) {
        // The mode set is empty, so APPEND is absent and FileOutputStream opens the file in
        // overwrite mode.
        ReadOnlySet writeModes = ReadOnlySets.copyOf(new WriteMode[0]);
        ResourceCloser closer = new ResourceCloser(ResourceCloser.SUPPRESSOR);
        try {
            OutputStream outputStream = new FileOutputStream(file, writeModes.contains(WriteMode.APPEND));
            // Registering the stream with the closer is what lets closer.close release it later;
            // any further resource opened here should be registered the same way.
            closer.stack.addFirst(outputStream);
            outputStream.write(array);
            outputStream.flush();
        } catch (Throwable e) {
            try {
                // Records e on the closer before the closer is closed in the finally block.
                closer.thrown = e;
                // Whatever throwIfUnchecked lets through is wrapped in a RuntimeException on the
                // next line.
                ThrowableChecks.throwIfUnchecked(e);
                throw new RuntimeException(e);
            } finally {
                closer.close();
            }
        }
        // The success path closes the closer here, outside the catch.
        closer.close();
    }

    /**
     * Looks up a generated loader class by name with this class's own loader; when that throws
     * ClassNotFoundException it falls back to a service list, returning the single loader found,
     * null for none, or a reflective combine of several.
     */
    public static LoadedExtensionRegistry loadExtensionRegistryLite() {
        ClassLoader classLoader = V2RayUtils.class.getClassLoader();
        if (LoadedExtensionRegistry.class.equals(LoadedExtensionRegistry.class)) {
            try {
                Class<?> loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                throw null;
            } catch (ClassNotFoundException e) {
                // no generated loader present; fall back to the service list below
            }
        }

        Iterator serviceIterator;
        try {
            serviceIterator = Arrays.asList(new V2RayUtils[0]).iterator();
        } catch (Throwable e) {
            // A failure while creating the iterator is reported as a ServiceConfigurationError
            // carrying the original message and cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        ArrayList registryLoaders = new ArrayList();

        while (serviceIterator.hasNext()) {
            try {
                if (serviceIterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                // A ServiceConfigurationError for one entry is logged at SEVERE under the protobuf
                // loader's class and method names, and the loop goes on to the next entry.
                Logger logger = Logger.getLogger(RegistryLoader.class.getName());
                Level logLevel = Level.SEVERE;
                String message = LoadedExtensionRegistry.class.getSimpleName();
                logger.logp(logLevel, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(message), e);
                continue;
            }
            throw null;
        }

        // Exactly one loader is returned as it is, without combining.
        if (registryLoaders.size() == 1) {
            return (LoadedExtensionRegistry) registryLoaders.get(0);
        }
        if (registryLoaders.size() == 0) {
            return null;
        }
        // With two or more loaders, they are merged by the public static combine(Collection)
        // method found by reflection; invoke gets a null receiver because the method is static.
        try {
            Class[] paramTypes = new Class[]{Collection.class};
            Method method = LoadedExtensionRegistry.class.getMethod("combine", paramTypes);
            return (LoadedExtensionRegistry) method.invoke(null, registryLoaders);
        } catch (ReflectiveOperationException e) {
            Errors.propagate(e);
            return null;
        }
    }

    /**
     * Builds the message for a non-finite number stored under key and appends a shortened tail of
     * output through invoke with offset -1; for a 300-character output that tail is "....." plus
     * its last 60 characters.
     */
    public static final String bool(final Number number, final String key, final String output) {
        return "Unexpected special floating-point value " + number + " with key " + key + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" + "Current output: " + invoke(output, -1);
    }

    /**
     * Searches the last maxCommentSize + 22 bytes of the file for the ZIP end-of-central-directory
     * record. Returns a little-endian slice starting at the record, paired with the record's
     * absolute file offset, or null when the file is under 22 bytes or no match is found.
     */
    public static Pair findZipCentralDirectory(final RandomAccessFile randomAccessFile, final int maxCommentSize) throws IOException {
        // The limit follows the 16-bit comment-length field of the record.
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            Raise.illegalArgument(ObjectChecks.appendNumber(maxCommentSize, "maxCommentSize: "));
            return null;
        }
        final long length = randomAccessFile.length();
        if (length < 22L) {
            return null;
        }
        // Reads at most the record's fixed 22 bytes plus the largest comment allowed. Example: a
        // 1,000-byte file with maxCommentSize 65535 reads all 1,000 bytes; a 100,000-byte file
        // reads only its last 65,557 bytes.
        final ByteBuffer allocate = ByteBuffer.allocate((int) Math.min(maxCommentSize, length - 22L) + 22);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        // File offset of the buffer's first byte; it is added to the in-buffer match offset when
        // the result is built.
        final long bufferStart = length - allocate.capacity();
        randomAccessFile.seek(bufferStart);
        randomAccessFile.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity());
        if (allocate.order() != ByteOrder.LITTLE_ENDIAN) {
            Raise.illegalArgument("ByteBuffer byte order must be little endian");
            return null;
        }
        final int capacity = allocate.capacity();
        // scan backwards for the end-of-central-directory signature whose comment length matches
        int eocdOffset = -1;
        if (capacity >= 22) {
            // lastOffset is the last place a 22-byte record can start. i is both the step back
            // from it and the comment length a record at that place would have, which is why the
            // length read at offset 20 is compared with i. Example: capacity 100 gives lastOffset
            // 78; i of 5 tests offset 73 and needs a stored comment length of 5.
            final int lastOffset = capacity - 22;
            final int min = Math.min(lastOffset, 65535);
            for (int i = 0; i < min; ++i) {
                final int candidate = lastOffset - i;
                // The 16-bit length is masked with 0xffff so values of 32768 and above compare as
                // positive.
                if (allocate.getInt(candidate) == 101010256 && (allocate.getShort(candidate + 20) & 0xffff) == i) {
                    eocdOffset = candidate;
                    break;
                }
            }
        }
        if (eocdOffset != -1) {
            ((Buffer) allocate).position(eocdOffset);
            // The slice begins at the record; its order is set to little-endian again because a
            // new ByteBuffer slice starts in big-endian order.
            final ByteBuffer slice = allocate.slice();
            slice.order(ByteOrder.LITTLE_ENDIAN);
            // The second value is the record's offset within the whole file, not within the
            // buffer.
            return Pair.create(slice, bufferStart + eocdOffset);
        }
        return null;
    }

    /**
     * Fills builder through a fixed chain of calls and returns the builder from the last call. The
     * loader module gets requestInput wrapped in an Optional, an empty Optional as its last
     * argument, false for its boolean flag, and the task runner, time source and event sink from
     * dependencies.
     */
    public static final AdGraphBuilder buildAdGraph(final AdGraphBuilder builder, final AdRequestInput requestInput, final AdFormatConfig formatConfig, final AdSignals signals, final LoaderDependencies dependencies, final AdEventSink eventSink) {
        final Optional requestInputOptional = Optional.of(requestInput);
        // A new random id, as decimal text, is drawn from RandomSource.DEFAULT on every call.
        final String randomId = String.valueOf(RandomSource.DEFAULT.nextInt(Integer.MAX_VALUE));
        final Optional emptyOptional = Optional.empty();
        final LoaderModule loaderModule = new LoaderModule(dependencies.loaderContext, formatConfig, requestInputOptional, randomId, false,
                dependencies.taskRunner, dependencies.timeSource, dependencies.eventSink, emptyOptional);
        return (AdGraphBuilder) ((AdGraphBuilder) ((AdGraphBuilder) ((AdGraphBuilder) ((AdGraphBuilder) ((AdGraphBuilder)
                ((AdGraphBuilder) ((AdGraphBuilder) ((AdGraphBuilder) ((AdGraphBuilder) builder.requestInput(requestInput))
                .formatConfig(formatConfig)).requestModule(new RequestModule())).responseModule(new ResponseModule()))
                .loaderModule(loaderModule)).preload(false)).renderModule(new RenderModule())).prepare()).managed(true))
                .eventSinkModule(new EventSinkModule(eventSink));
    }

    /**
     * Stores value under the key "value": a Double as a double, a Long as a long, and anything
     * else as its toString text, so an Integer 5 is stored as the string "5". value must not be
     * null, since toString is called on it.
     */
    public static void putValueInBundle(final Bundle bundle, final Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        }
        else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        }
        else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Returns defaultValue when key is missing or maps to null, and the value itself when it is an
     * instance of clazz or a subclass. Otherwise Raise.illegalState gets a message naming both
     * types; for clazz Long and a String value it ends "expected [java.lang.Long] but was
     * [java.lang.String]".
     */
    public static Object getBundleFieldOrDefault(final Bundle bundle, final String key, final Class clazz, final Object defaultValue) {
        final Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (clazz.isAssignableFrom(value.getClass())) {
            return value;
        }
        final String canonicalName = clazz.getCanonicalName();
        final String canonicalName2 = value.getClass().getCanonicalName();
        Raise.illegalState(TextJoin.finish(TextJoin.builderOf("Invalid conditional user property field type. '", key, "' expected [", canonicalName, "] but was ["), canonicalName2, "]"));
        return null;
    }

    /**
     * Uses the same wording as newSpecialFloatException but without the output excerpt, and passes
     * the allowSpecialFloatingPointValues hint to fail$default as a separate argument.
     */
    public static final void throwSpecialFloat(final JsonReader reader, final Number number) {
        JsonReader.fail$default(reader, "Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2);
        // fail$default never returns
        throw null;
    }

    /**
     * Appends an excerpt of charSequence around offset. Example: offset 120 in a 500-character
     * input gives "Unexpected JSON token at offset 120: ", then message, then "\nJSON input: " and
     * "....." plus characters 90 to 149 plus ".....".
     */
    public static final JsonFormatException newJsonTokenException(final int offset, final CharSequence charSequence, final String message) {
        return newJsonException(offset, message + "\nJSON input: " + invoke(charSequence, offset));
    }

    /**
     * A negative offset drops the "at offset" prefix and returns message alone.
     */
    public static final JsonFormatException newJsonException(final int offset, final String message) {
        return new JsonFormatException(offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message);
    }

    /**
     * Reports the position one before currentPosition and names the construct from entity, so an
     * entity of "object" yields "Trailing comma before the end of JSON object".
     */
    public static final void throwTrailingComma(final JsonReader jsonReader, final String entity) {
        jsonReader.fail(jsonReader.currentPosition - 1, "Trailing comma before the end of JSON ".concat(entity), "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        // fail never returns
        throw null;
    }

    /**
     * Same text as bool but without the key, with the output tail shortened by invoke(output, -1).
     */
    public static final JsonFormatException newSpecialFloatException(final Number number, final String output) {
        return new JsonFormatException("Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + invoke(output, -1));
    }

    /**
     * Returns 0 for granted and -1 for denied. Below API 33 a POST_NOTIFICATIONS query is answered
     * from areNotificationsEnabled rather than checkPermission; every other permission, and every
     * permission from API 33 on, is checked against this process's pid and uid.
     */
    public static int checkPermissionGranted(final Context context, final String permission) {
        if (permission != null) {
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (new NotificationAccess(context).notificationManager.areNotificationsEnabled()) {
                    return 0;
                }
                return -1;
            }
            else {
                return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
            }
        }
        else {
            Errors.nullArgument("permission must be non-null");
            return 0;
        }
    }

    /**
     * Builds the message for a map key whose descriptor kind is neither primitive nor enum,
     * quoting the serial name and the kind, with the allowStructuredMapKeys hint.
     */
    public static final JsonFormatException newNonPrimitiveKeyException(final TypeDescriptor descriptor) {
        return new JsonFormatException("Value of type '" + descriptor.getSerialName() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + descriptor.getKind() + "'.\n" + "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    /**
     * Runs handler once; if it threw, the exception from invokeSafely goes to
     * CoroutineErrors.handleException with coroutineContext instead of propagating to the caller.
     */
    public static final void invokeOrReport(final ElementHandler handler, final Object element, final CoroutineContextData coroutineContext) {
        final UndeliveredException undelivered = invokeSafely(handler, element, null);
        if (undelivered != null) {
            CoroutineErrors.handleException(coroutineContext, undelivered);
        }
    }

    /**
     * On success returns existing unchanged, which may be null. When handler throws, a non-null
     * existing gains the new throwable as suppressed and is returned, so failures from many
     * elements gather on one exception; if existing is null, or its cause is that same throwable,
     * a new UndeliveredException wrapping it is returned instead.
     */
    public static final UndeliveredException invokeSafely(final ElementHandler handler, final Object element, final UndeliveredException existing) {
        try {
            handler.invoke(element);
            return existing;
        }
        catch (Throwable e) {
            if (existing != null && existing.getCause() != e) {
                ThrowableUtils.addSuppressed(existing, e);
                return existing;
            }
            return new UndeliveredException(7, "Exception in undelivered element handler for " + element, e);
        }
    }

    /**
     * Looks up key in a set whose hashes array is sorted and parallel to array. Binary search
     * finds an index with the same hash, then the run of equal hashes is scanned forward and then
     * backward for an equal key. A miss returns a negative value: -1 when empty, the search's own
     * result when no hash matches, else ~end, just past the run. Example: hashes [3, 5, 5, 5, 9],
     * hash 5, search hits 2; no equal key at 2, 3 or 1 gives ~4, which is -5.
     */
    public static final int findElementIndex(final HashedArraySet set, final Object key, final int hash) {
        final int size = set.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = ArraySearch.binarySearch(size, hash, set.hashes);
        }
        catch (IndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }
        if (index < 0) {
            return index;
        }
        if (ObjectChecks.areEqual(key, set.array[index])) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && set.hashes[end] == hash; ++end) {
            if (ObjectChecks.areEqual(key, set.array[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && set.hashes[i] == hash; --i) {
            if (ObjectChecks.areEqual(key, set.array[i])) {
                return i;
            }
        }
        return ~end;
    }

    /**
     * Decodes the JSON text with JsonKeysetInput.CHARSET, reads it into a proto and parses its
     * bytes as KeysetProto with an empty extension registry, then validates before wrapping. Bad
     * protobuf bytes throw GeneralSecurityException("invalid keyset"); an IOException goes to
     * Errors.fail.
     */
    public static KeysetContainer readKeysetFromJson(String jsonKeyset) throws GeneralSecurityException {
        try {
            byte[] protoEncryptedKeyset = new JsonKeysetInput(new ByteArrayInputStream(jsonKeyset.getBytes(JsonKeysetInput.CHARSET))).read().toByteArray();
            try {
                KeysetProto keyset = KeysetProto.parseFrom(protoEncryptedKeyset, ProtoExtensionRegistry.emptyRegistry());
                KeysetContainer.validate(keyset);
                return KeysetContainer.fromKeyset(keyset);
            } catch (InvalidProtoException e) {
                throw new GeneralSecurityException("invalid keyset");
            }
        } catch (IOException e) {
            Errors.fail("Parse keyset failed");
            return null;
        }
    }

    /**
     * Identity comparison, so only the MARKER instance itself counts, not an object equal to it.
     */
    public static final boolean isSentinel(Object o) {
        return o == SegmentSentinel.MARKER;
    }

    /**
     * Any non-marker object is cast to SegmentHolder, which throws ClassCastException for another
     * type; the marker itself goes to Raise.illegalState.
     */
    public static final SegmentHolder castToSegment(Object o) {
        SegmentHolder segment;
        if (o != SegmentSentinel.MARKER) {
            segment = (SegmentHolder) o;
        } else {
            Raise.illegalState("Does not contain segment");
            segment = null;
        }

        return segment;
    }

    /**
     * Resolves the canonical path first so a bare relative name such as "data.bin" still has a
     * parent; getParentFile on that plain name gives null. A file with no parent, such as a root,
     * returns at once. The result of mkdirs is ignored and isDirectory is checked afterwards, so a
     * parent that already existed passes and only a missing or non-directory parent reaches
     * failWithFile.
     */
    public static void ensureParentDirectory(File file) throws IOException {
        File canonicalFile = file.getCanonicalFile();
        File parent = canonicalFile.getParentFile();
        if (parent == null) {
            return;
        }
        parent.mkdirs();
        if (!parent.isDirectory()) {
            IndexedCallback.failWithFile(file, "Unable to create parent directories of ");
        }
    }

    /**
     * Picks the registration call by API level: 33 and up, 26 to 32, and below 26 the plain
     * Context.registerReceiver with a null scheduler, which delivers on the main thread. Returns
     * whatever Intent registration returns, such as a matching sticky broadcast, or null.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            return ReceiverCompat.registerApi33(context, receiver, filter, broadcastPermission);
        } else if (sdkInt >= 26) {
            return ReceiverCompat.registerApi26(context, receiver, filter, broadcastPermission);
        } else {
            return context.registerReceiver(receiver, filter, broadcastPermission, null);
        }
    }

    /**
     * From API 28 the executor comes from ExecutorCompat.getMainExecutor; below that, tasks go
     * through a new Handler bound to context.getMainLooper().
     */
    public static Executor getMainExecutor(Context context) {
        return Build.VERSION.SDK_INT >= 28 ? ExecutorCompat.getMainExecutor(context) : new HandlerExecutor(new Handler(context.getMainLooper()), 0);
    }

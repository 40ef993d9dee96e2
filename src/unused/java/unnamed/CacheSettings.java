/*
 * Protobuf-lite message holding cache settings as scalar fields, repeated lists and optional
 * sub-messages. The runtime calls dynamicMethod with an operation code to get schema info, a fresh
 * instance, a builder, the shared default instance or a parser. Presence of optional fields is
 * tracked as bits in bitField. List setters copy a read-only list before writing to it. A default
 * instance is built and registered when the class loads, and newBuilder starts from it.
 */
package unnamed;

import java.util.List;

public final class CacheSettings extends ProtoMessageBase {

	/* Protobuf lite runtime hook: answers the operation requested by the runtime */
	@Override
	public final Object dynamicMethod(int method) {
		// Codes are shifted by one: method 3 lands on case 2 and returns schema info, method 7
		// lands on case 6 and returns the parser, and any other code returns null.
		switch (method - 1) {
		case 2:
			Object[] fieldInfo = new Object[] {
					"", "", "", "", "", CacheEntry.class, "", CacheRule.class, "", ProtoEnum.class, "", "",
					"", CacheValue.class, "", CacheOption.class, "", "", "", "", "", "", "", ""
			};
			// Schema info is built against the shared default instance, so this needs the static
			// block to have run.
			return new ProtoRawInfo(CacheSettings.DEFAULT_INSTANCE, "", fieldInfo);
		case 3:
			return new CacheSettings();
		case 4:
			return new CacheSettingsBuilder(CacheSettings.DEFAULT_INSTANCE);
		case 5:
			return CacheSettings.DEFAULT_INSTANCE;
		case 6:
			return ProtoMessageBase.parserFor(CacheSettings.class);
		default:
			return null;
		}
	}

	/**
	 * Presence bits in bitField: 0x1 for timestamp, 0x2 for name, 0x80 for policy and 0x200 for
	 * limits.
	 */
	public final boolean hasTimestamp() { return (0x1 & bitField) != 0; }
	public final long getTimestamp() { return timestamp; }

	public final boolean hasName() { return (0x2 & bitField) != 0; }
	public final String getName() { return name; }

	public final ProtoList<CacheEntry> getEntriesList() { return entries; }
	public final int getEntriesCount() { return entries.size(); }
	public final CacheEntry getEntries(int index) { return (CacheEntry)entries.get(index); }

	public final int getRulesCount() { return rules.size(); }
	public final CacheRule getRules(int index) { return (CacheRule)rules.get(index); }

	public final List<String> getNamesList() { return names; }

	public final List<String> getValuesList() { return values; }
	public final int getValuesCount() { return values.size(); }

	public final ProtoList<CacheOption> getOptionsList() { return options; }

	public final String getDescription() { return description; }

	public final boolean hasPolicy() { return (0x80 & bitField) != 0; }
	/**
	 * An unset policy reads as the default instance, so this getter never returns null; use
	 * hasPolicy to tell set from unset.
	 */
	public final CachePolicy getPolicy() { return policy == null ? CachePolicy.getDefaultInstance() : policy; }

	public final boolean hasLimits() { return (0x200 & bitField) != 0; }
	public final CacheLimits getLimits() { return limits == null ? CacheLimits.getDefaultInstance() : limits; }

	public final ExtensionRegistry getExtensions() { return extensions; }


	public final void setEntries(int index, CacheEntry value) {
		// A list that is not mutable, such as the shared empty list, is replaced by a mutable copy
		// first, so the original stays unchanged; set then replaces an element at an existing
		// index.
		if (!((ProtoListBase) entries).isMutable)
			entries = ProtoLists.mutableCopy(entries);
		entries.set(index, value);
	}

	public final void setRules(int index, CacheRule value) {
		if (!((ProtoListBase) rules).isMutable)
			rules = ProtoLists.mutableCopy(rules);
		rules.set(index, value);
	}

	public final void clearNames() {
		// Clearing points the field back at the shared empty list instead of emptying the current
		// list.
		names = EmptyProtoList.EMPTY;
	}

	public final void clearValues() {
		values = EmptyProtoList.EMPTY;
	}




	/* fields */
	private int bitField;
	private boolean unusedFlag;
	private long timestamp;
	private String name = "";
	/**
	 * Every repeated field starts as the shared empty list, which is why the setters check
	 * isMutable.
	 */
	private ProtoList<CacheEntry> entries = EmptyProtoList.EMPTY;
	private String label = "";
	private ProtoList<CacheRule> rules = EmptyProtoList.EMPTY;
	private ProtoList<String> names = EmptyProtoList.EMPTY;
	private UnusedMessage unusedField;
	private String unusedTextField = "";
	private UnusedSettings unusedSettingsField;
	private CachePolicy policy;
	private CacheLimits limits;
	private String description = "";
	private ProtoList<String> values = EmptyProtoList.EMPTY;
	private UnusedOptions unusedOptionsField;
	private int unusedFlags;
	private ExtensionRegistry extensions = EmptyExtensionRegistry.EMPTY;
	
	
	private static final CacheSettings DEFAULT_INSTANCE;
	
	static {
		DEFAULT_INSTANCE = new CacheSettings();
		// Registering by class lets the runtime look up this instance without going through
		// getDefaultInstance.
		registerDefaultInstance(CacheSettings.class, DEFAULT_INSTANCE);
	}

	private ProtoList<CacheOption> options = EmptyProtoList.EMPTY;
	
	public CacheSettings() {
	}
	
	
	public static CacheSettings getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static CacheSettingsBuilder newBuilder() {
		// The builder comes from the default instance, so it starts with every field at its
		// default.
		return (CacheSettingsBuilder)DEFAULT_INSTANCE.toBuilder();
	}
	
}

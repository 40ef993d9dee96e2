package unnamed;

public final class PurchaseInfo {
}

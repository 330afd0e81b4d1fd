package billing;

/**
 * Stand-in for the app store's billing service, which cannot be reached here: it takes no
 * payment, so every purchase answers unpaid unless a test has called answerPaid.
 */
public final class StoreBilling {

    private static boolean paid;

    /** For tests only: makes the following purchases answer as paid or unpaid. */
    public static void answerPaid(boolean paid) {
        StoreBilling.paid = paid;
    }

    /** Asks the store to sell the product; true when it was paid for. */
    public static boolean purchase(String productId) {
        return paid;
    }
}

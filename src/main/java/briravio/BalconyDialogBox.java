package briravio;

/**
 * Üzenetablak. Nincs ablakkezelő, így az üzenet a konzolra megy.
 */
public final class BalconyDialogBox {
    private BalconyDialogBox() {
    }

    /**
     * Only the error flag chooses the stream: errors go to System.err, everything else to
     * System.out.
     */
    public static void alertAblak(String message, String title, boolean error, boolean warning) {
        (error ? System.err : System.out).println(title + ": " + message);
    }
}

package app.data;

/**
 * Shared constants for the gift lists.
 */
public class GiftConstants {
    /** The gift class of "my gifts": every class. */
    public static final int DEFAULT_CLASS_ID = 0;
}

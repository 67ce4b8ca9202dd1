package ui.click;

public final class ClickResetRunnable
        implements Runnable {
    /**
     * Single shared instance; every debounced click posts this same object.
     */
    public static final ClickResetRunnable INSTANCE = new ClickResetRunnable();

    // Allows clicks again once the posted message runs
    @Override
    public final void run() {
        DebouncedClickListener.enabled = true;
    }
}

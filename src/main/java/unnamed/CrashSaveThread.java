/*
 * Runs crashSaver.a on the given Throwable on a separate thread, discarding any Exception it
 * throws so the thread ends quietly.
 */
package unnamed;

public final class CrashSaveThread extends Thread {

    final com.pgyersdk.crash.a crashSaver;
    private final Throwable throwable;

    public CrashSaveThread(com.pgyersdk.crash.a crashSaver, Throwable throwable) {
        this.crashSaver = crashSaver;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        try {
            this.crashSaver.a(this.throwable);
        } catch (Exception e) {
        }
    }
}

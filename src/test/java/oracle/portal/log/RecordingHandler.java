/*
 * Captures java.util.logging output for tests. The constructor lowers or raises the level of the
 * "oracle.portal" logger and attaches itself. publish keeps every record in arrival order,
 * flushAll pushes out the other handlers' buffered text, and close detaches and puts the old level
 * back.
 */
package oracle.portal.log;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** The host's part: a java.util.logging Handler on "oracle.portal" that keeps the records. */
public class RecordingHandler extends Handler
{
    /**
     * Raw list of LogRecord in publish order; tests read its size and its last element.
     */
    public final List records = new ArrayList();
    private final Logger mLogger = Logger.getLogger("oracle.portal");
    /**
     * Field initializers run before the constructor body, so this is the level before setLevel
     * changes it; it may be null, meaning the logger inherits its parent's level.
     */
    private final Level mOldLevel = mLogger.getLevel();

    public RecordingHandler(Level level)
    {
        mLogger.setLevel(level);
        mLogger.addHandler(this);
    }

    public void publish(LogRecord record)
    {
        records.add(record);
    }

    public LogRecord last()
    {
        // Throws IndexOutOfBoundsException when nothing has been published yet.
        return (LogRecord)records.get(records.size() - 1);
    }

    /** Flushes every handler of "oracle.portal". */
    public void flushAll()
    {
        // Skips itself, whose flush does nothing.
        for (int i = 0; i < mLogger.getHandlers().length; i++)
            if (mLogger.getHandlers()[i] != this)
                mLogger.getHandlers()[i].flush();
    }

    public void flush()
    {
    }

    public void close()
    {
        mLogger.removeHandler(this);
        // Restores the saved level, which may be null, meaning inheritance again.
        mLogger.setLevel(mOldLevel);
    }
}

// Stand-in for a phone: the main looper's message queue of the run command (Robolectric's paused queue), where the work another thread hands in waits for the frame already due.
package host;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * On a phone a frame that is due (a layout requested: a window added, an adapter changed) comes
 * within 16 ms, sooner than the work the app's other threads hand back (an answer from the
 * network). Here the clock stands still while the host runs the main looper and waits, so an
 * answer of the API stand-in, there within milliseconds, was timed before that frame: it ran
 * before the actions that the frame's layout hands on (a View.post made before the view was
 * attached) and changed the list under them. Work another thread posts to the main looper while a
 * frame is due therefore falls due just after that frame, and the later posts of those threads
 * stay behind it (their order kept). The frames keep their pace.
 */
@Implements(value = MessageQueue.class, isInAndroidSdk = false)
public class FrameQueue extends ShadowPausedMessageQueue {

    /** The time the last post of another thread was moved to. */
    private static long after;

    @RealObject
    private MessageQueue queue;

    @Implementation
    @Override
    protected boolean enqueueMessage(Message msg, long when) {
        Looper main = Looper.getMainLooper();
        if (when != 0 && queue == main.getQueue() && !main.isCurrentThread()) {
            synchronized (FrameQueue.class) {
                long frame = ShadowChoreographer.getNextVsyncTime();
                if (frame >= when) {
                    after = frame + 1;
                }
                when = Math.max(when, after);
            }
        }
        return super.enqueueMessage(msg, when);
    }
}

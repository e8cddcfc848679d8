/*
 * Process-wide event dispatcher that wraps an Otto bus bound to the main thread. A PendingEvent
 * reaches subscribers like any other event and is also queued. Its deliver call runs once the
 * outermost post has finished, so a nested post made from a handler does not deliver early.
 * Handlers can also be grouped by channel, so a whole channel can be unregistered in one call.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class EventBus {
    private static final EventBus instance = new EventBus();
    private final List queue;
    private final EnumMap channelMap;
    private final Bus bus;
    /**
     * Counts nested posts; 0 means no post is running.
     */
    private int dispatchDepth;

    private EventBus() {
        channelMap = new EnumMap(EventChannel.class);

        queue = new LinkedList();
        bus = new Bus(ThreadEnforcer.MAIN, "main-bus");
    }

    public static void post(Object event) {
        instance.dispatchNow(event);
    }

    private void dispatchNow(Object event) {
        ++dispatchDepth;
        if (event instanceof PendingEvent) {
            queue.add((PendingEvent) event);
        }
        bus.post(event);
        --dispatchDepth;
        // Pending events are delivered once the outermost dispatch has finished.
        if (dispatchDepth == 0) {
            // For example, a PendingEvent posted inside a handler raises the depth from 1 to 2 and
            // back to 1. Its deliver waits until the outer post brings the depth back to 0.
            Iterator iterator = queue.iterator();

            while (iterator.hasNext()) {
                PendingEvent pendingEvent = (PendingEvent) iterator.next();
                pendingEvent.deliver();
            }

            queue.clear();
        }
    }

    public static void register(Object handler) {
        instance.bus.register(handler);
    }

    public static void unregister(Object handler) {
        // Otto throws IllegalArgumentException when unregistering a handler that is not
        // registered; here that is logged instead of propagating.
        try {
            instance.bus.unregister(handler);
        } catch (IllegalArgumentException e) {
            AppLog.errorWithCause("EventDispatcher", "Error when unregistering event handler", e);
        }
    }

    public static void subscribe(Object handler, EventChannel channel) {
        List<Object> handlerList;
        if (instance.channelMap.containsKey(channel)) {
            handlerList = (List) instance.channelMap.get(channel);
        } else {
            handlerList = new LinkedList();
            instance.channelMap.put(channel, handlerList);
        }
        register(handler);
        handlerList.add(handler);
    }

    public static void unsubscribeChannel(EventChannel channel) {
        List<Object> handlerList = (List) instance.channelMap.get(channel);
        if (handlerList != null) {
            for (Object handler : handlerList) {
                unregister(handler);
            }
            instance.channelMap.remove(channel);
        }
    }
}

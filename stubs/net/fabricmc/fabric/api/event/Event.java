// Stand-in for Fabric API's Event: listeners kept in order and called by the host.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void register(Consumer<T> listener) {
        listeners.add(listener);
    }

    public void invoke(T context) {
        for (Consumer<T> listener : listeners) {
            listener.accept(context);
        }
    }

    public int listenerCount() {
        return listeners.size();
    }
}

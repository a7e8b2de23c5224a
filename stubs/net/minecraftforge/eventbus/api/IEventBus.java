// Stand-in for Forge's event bus; typetools finds each listener's event type.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class IEventBus {
    public final List<Consumer<Object>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.add(event -> {
            if (type.isInstance(event)) {
                listener.accept((T) event);
            }
        });
    }

    /**
     * In adding order; Forge's bus also has priorities and cancelling.
     */
    public void post(Object event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}

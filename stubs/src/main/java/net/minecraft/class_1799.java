/* Stand-in for Minecraft 1.21.11's ItemStack: an item, a count, damage and components. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    /** Saves a stack as {id, count, damage}. */
    public static final Codec<class_1799> field_24671 = Codec.of(stack -> {
        JsonObject json = new JsonObject();
        json.addProperty("id", class_7923.field_41178.method_10221(stack.item).toString());
        json.addProperty("count", stack.count);
        json.addProperty("damage", stack.method_7919());
        return json;
    }, json -> {
        JsonObject object = json.getAsJsonObject();
        class_1799 stack = new class_1799(class_7923.field_41178.get(class_2960.method_60654(object.get("id").getAsString())),
                object.get("count").getAsInt());
        stack.method_7974(object.get("damage").getAsInt());
        return stack;
    });

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        if (this.item != null) {
            components.putAll(this.item.components());
        }
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return method_7960() ? 64 : item.getMaxCount();
    }

    public int method_7936() {
        return method_7960() ? 0 : item.getMaxDamage();
    }

    public int method_7919() {
        return damage;
    }

    /**
     * Minecraft also clamps damage to the max damage. This stub only stops it going below zero.
     */
    public void method_7974(int damage) {
        this.damage = Math.max(0, damage);
    }

    public boolean method_7986() {
        return method_7936() > 0 && damage > 0;
    }

    /** Wears the stack; it breaks, and empties, when its damage reaches its max damage. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // The entity and slot are ignored here. There is no Unbreaking roll, no creative-mode skip
        // and no break event, as Minecraft has.
        if (method_7936() <= 0 || amount <= 0) {
            return;
        }
        method_7974(damage + amount);
        if (damage >= method_7936()) {
            method_7934(1);
            damage = 0;
        }
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_7972();
        part.count = taken;
        count -= taken;
        return part;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.isIn(method_7909(), tag);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<T> type, T fallback) {
        T value = method_58694(type);
        return value == null ? fallback : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    /** The tooltip: the name, each enchantment's name, then the tooltip callbacks. */
    public List<class_2561> getTooltip(class_1792.class_9635 context, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471(method_7909().getTranslationKey()));
        for (class_9331<class_9304> enchantments : List.of(class_9334.field_49633, class_9334.field_49643)) {
            class_9304 component = method_58695(enchantments, class_9304.field_49385);
            for (class_6880<class_1887> entry : component.method_57534()) {
                lines.add(entry.comp_349().getName(component.method_57536(entry)));
            }
        }
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}

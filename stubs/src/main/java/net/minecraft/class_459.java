// Stand-in for Minecraft's key binding list: one row per registered binding, each with its edit button.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_459 {
    private final List<class_461> rows = new ArrayList<>();

    public class_459() {
        // Only binding rows are added, in registration order; Minecraft's list also puts a header
        // row before each category.
        for (class_304 binding : class_304.ALL) {
            rows.add(new class_462(binding));
        }
    }

    public List<class_461> method_25396() {
        return rows;
    }

    public abstract static class class_461 {
    }

    public static class class_462 extends class_461 {
        private final class_304 field_2740;
        private final class_4185 field_2739 = new class_4185();

        class_462(class_304 binding) {
            this.field_2740 = binding;
        }

        @Override
        public String toString() {
            return class_2561.method_43471(field_2740.name) + ": key " + field_2740.code
                    + (field_2739.tooltip == null ? ", no tooltip" : ", tooltip: " + field_2739.tooltip.text);
        }
    }
}

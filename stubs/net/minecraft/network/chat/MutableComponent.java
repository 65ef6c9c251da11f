// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    /**
     * Null until set; Minecraft starts components with the empty style.
     */
    private Style style;

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    public Style m_7383_() {
        return style;
    }

    public ComponentContents m_214077_() {
        return contents;
    }

    public List<Component> m_7360_() {
        return siblings;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }
}

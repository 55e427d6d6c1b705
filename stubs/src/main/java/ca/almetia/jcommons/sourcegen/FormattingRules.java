/*
 * Stand-in for the maker's ca.almetia.jcommons.sourcegen library, which is not to be had:
 * only what BuildFactoryTask calls.
 */
package ca.almetia.jcommons.sourcegen;

/**
 * Indents each nesting level by one tab, or else by indentSize spaces.
 */
public class FormattingRules {
    boolean useTabs;
    int indentSize;

    public FormattingRules( boolean useTabs, int indentSize ) {
        this.useTabs = useTabs;
        this.indentSize = indentSize;
    }
}

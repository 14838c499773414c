// Stand-in for the flow layout library (not served by Maven Central): the alignments its callers use.
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT,
    RIGHT
}

// Stand-in for the AndroidAutoSize screen-adaptation library: a screen that implements this
// marker is left at the system density. Nothing here rescales screens, so it carries no members.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

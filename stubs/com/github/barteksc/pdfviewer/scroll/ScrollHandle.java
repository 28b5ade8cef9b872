package com.github.barteksc.pdfviewer.scroll;

/**
 * Stand-in for the PDF viewer's scroll handle, as the app calls it: only ever passed as null.
 */
public interface ScrollHandle {
}

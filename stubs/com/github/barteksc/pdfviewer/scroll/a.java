package com.github.barteksc.pdfviewer.scroll;

/**
 * Stand-in for the PDF viewer's scroll handle (obfuscated short name), as the app calls it:
 * only ever passed as null.
 */
public interface a {
}

/*
 * Stand-in for com.daasuu.mp4compose.FillMode (Mp4Composer, published only on JitPack, which no
 * registry here serves): how a video is fitted into the requested output size.
 */
package com.daasuu.mp4compose;

/**
 * The library's CUSTOM mode is absent here.
 */
public enum FillMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP
}

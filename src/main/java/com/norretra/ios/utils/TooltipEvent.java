package com.norretra.ios.utils;

/**
 * Tells the music screen to show its player tooltip.
 */
public class TooltipEvent {
}

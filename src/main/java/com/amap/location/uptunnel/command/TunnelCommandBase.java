package com.amap.location.uptunnel.command;

/**
 * A command for the up tunnel's work thread.
 */
public abstract class TunnelCommandBase {
}

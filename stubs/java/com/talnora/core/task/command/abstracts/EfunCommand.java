package com.talnora.core.task.command.abstracts;

/**
 * Stand-in for the SDK core's base of its network commands.
 */
public abstract class EfunCommand {
}

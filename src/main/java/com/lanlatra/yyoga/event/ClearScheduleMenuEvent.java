package com.lanlatra.yyoga.event;

/**
 * Clears the checked entries of the schedule filter menu.
 */
public class ClearScheduleMenuEvent {
}

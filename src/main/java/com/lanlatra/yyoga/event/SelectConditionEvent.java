package com.lanlatra.yyoga.event;

import com.lanlatra.yyoga.bean.ScheduleMenuBean;

/**
 * The filter chosen in the schedule menu.
 */
public class SelectConditionEvent {
    /**
     * The chosen menu bean is passed on as is, not copied.
     */
    public ScheduleMenuBean schedule;

    public SelectConditionEvent(ScheduleMenuBean schedule) {
        this.schedule = schedule;
    }
}

package com.braravia.fio.retrofit.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rest-day clock the home screen reads from the followed program's start time. */
@RunWith(RobolectricTestRunner.class)
public class FollowedProgramTest {

    @Test
    public void aStartTimeWithoutItsHourCountsNoRestHours() {
        FollowedProgram followed = new Gson().fromJson("{\"start_time\": \"2026-12-10\"}", FollowedProgram.class);
        assertEquals(0, followed.checkRestDayValidation());
    }
}

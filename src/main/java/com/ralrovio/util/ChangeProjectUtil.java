package com.ralrovio.util;

public class ChangeProjectUtil {
    /**
     * Converts the exam type string to an int subject; 0 if it is not a number
     */
    public static int examTypeToSubject(String type) {
        int typeSubject = 0;
        try {
            typeSubject = Integer.valueOf(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeSubject;
    }

    /**
     * Project conversion
     */
    public static String platformIdToDataType(int platformId) {
        String projectId = "";
        if (platformId == 1) {  //Fire first
              projectId = "FIRE_ENGINEER";
        } else if (platformId == 3) {   //first registered architect
              projectId = "FIRST_ARCHITECT";
        } else if (platformId == 4) {   //Second place registered architect
            projectId = "SECOND_ARCHITECT";
        } else if (platformId == 2) {   //Second place firefighting engineer
            projectId = "SECOND_FIRE_ENGINEER";
        } else if (platformId == 13){ // Certified Safety Engineer
            projectId = "CERTIFIED_SAFETY_ENGINEER";
        } else{
            projectId = "";
        }

        return projectId;
    }
}

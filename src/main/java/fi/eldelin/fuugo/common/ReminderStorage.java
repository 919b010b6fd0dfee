package fi.eldelin.fuugo.common;

import android.content.Intent;

import fi.eldelin.ce.Program;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Class for reminder storage
 */
public class ReminderStorage {

    /**
     * Created lazily by whichever method runs first and shared process-wide, so every caller works
     * on the same list.
     */
    private static Vector reminders = null;
    private static Program shownProgram = null;
    /**
     * Gets shown reminder of the reminderstorage
     */
    public static Program getShownProgram(){
        return shownProgram;
    }
    /**
     * Adds new reminder to reminderstorage
     * */
    public static void addReminder(Program reminder){
        if(reminders == null) {
            reminders = new Vector();
        }
        reminders.add(reminder);
    }

    /**
     * Checks if a reminder is for a time that is less than 15 minutes away from now and
     * shows the first such reminder if so
     * */
    public static void showDueReminder(){
        int minuteRange = 15;
        if(reminders == null) {
            reminders = new Vector();
        }
        Calendar calendar = Calendar.getInstance();
        // A reminder is due when its start time is before now plus 15 minutes. This includes
        // reminders that have already started.
        calendar.add(Calendar.MINUTE, minuteRange);
        Date showTime = calendar.getTime();
        for(int i=0; i<reminders.size(); i++) {
            String log = " " + ((Program)reminders.get(i)).getName();
            Date start = AxelDateUtil.parseIsoDate(((Program)reminders.get(i)).getStartTime());
            if(start != null && showTime.after(start)){
                shownProgram = ((Program)reminders.get(i));
                Intent reminderIntent = new Intent("fi.eldelin.fuugo.SHOW_REMINDER_CARD");
                App.getContext().sendBroadcast(reminderIntent);
                // Only the first due reminder is shown and removed per call. The break also keeps
                // the loop from continuing over shifted indexes.
                reminders.remove(i);
                break;
            }
        }
    }

    /**
     * Removes reminder from reminderstorage
     * @param program which has to be removed
     * */
    public static void removeReminder(Program program){
        if(reminders == null) {
            reminders = new Vector();
        }
        for(int i=0; i<reminders.size(); i++) {
            // Removes only the first reminder whose getId() matches.
            if(program.getId() == ((Program)reminders.get(i)).getId()){
                reminders.remove(i);
                break;
            }
        }

    }

}

/*
 * Holds an alarm's error level and its actions, plus a short-coded form of both. Action.getValue
 * packs actions into a bit mask and getActionArray unpacks it, and the (short, short) constructor
 * rebuilds an instance from those codes.
 */
package com.sap.iotservices.rules;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;

public class AlarmProperties {
   ErrorLevels lvl;
   Action act[];

   public enum Action {
      none((short)0);

      private short value;
      Action(short val) { value = val; }
      public short getValue() {return value;}
      public static Action getAction(short aVal) {
         for (Action p : values()) {
            if (p.getValue() == aVal)
               return p;
         }
         return null;
      }

      /**
       * Ordinal k sets bit k-1, so none at ordinal 0 is skipped; as none is the only constant,
       * every input encodes to 0.
       */
      public static short getValue(Action aActions[]) {
         if (Plat1CommonUtils.isNullOrEmpty(aActions))
            return (short)0;

         int i, dummy=0;
         for (i=0; i < aActions.length; i++) {
            if (aActions[i] != Action.none)
               dummy |= 1 << (aActions[i].ordinal()-1);
         }
         return (short)dummy;
      }

      /**
       * Inverse of getValue: bit i yields values()[i+1]; with one constant the loop runs zero
       * times and an empty array is returned.
       */
      public static Action [] getActionArray(short aActionCode) {
    	  ArrayList<Action> array = new ArrayList<Action>();
    	  for (int i=0; i < (Action.values().length-1) ; i++) {
              if (((aActionCode & (1 << i)) != 0))
            	  array.add(Action.values()[i+1]);
    	  }
    	  return array.toArray(new Action[0]);
      }
   }

   /**
    * A null level defaults to info, null or empty actions become a single none, and other arrays
    * are copied so later changes to the caller's array leave this object alone.
    */
   public AlarmProperties(ErrorLevels aLevel, Action aActions[])
   {
      if (aLevel != null) lvl = aLevel;
      else lvl = ErrorLevels.info;   //Defaults to info level

      if (aActions == null || aActions.length == 0) {
         act = new Action[1];
         act[0] = Action.none;
      }
      else
         act = aActions.clone();
   }

   public AlarmProperties(short aLevel, short aActions) {
      lvl = ErrorLevels.get(aLevel);
      act = Action.getActionArray(aActions);
      // Throws REBadArgumentsException when ErrorLevels.get returns null for the level code.
      if (lvl == null || act == null)
         throw new REBadArgumentsException("Bad AlarmProperties Action/Level params!");
   }

   public ErrorLevels getLevel()
   {
      return lvl;
   }

   public Action[] getAction()
   {
      if (act != null)
         return act.clone();
      else
         return null;
   }

   @Override
   public String toString()
   {
	   String retVal = "Alarm Level: " + lvl.toString() + ", Action: " ;
	   boolean isFirst = true;
	   // Joins actions with commas, so a single none ends the text with Action: none, while the
	   // empty array from the short-coded constructor leaves nothing after Action:.
	   for (Action action : act) {
		   if (!isFirst)
			   retVal += ", ";

		   retVal += action.toString();
		   isFirst = false;

	   }
	   return retVal;
   }
};

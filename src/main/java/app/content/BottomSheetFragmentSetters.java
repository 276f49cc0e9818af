/*
 * Static setter that writes a UserAction into ActionBottomSheetFragment's public myUser field.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.model.UserAction;

public abstract class BottomSheetFragmentSetters {

    public static void setMyUser(ActionBottomSheetFragment fragment, UserAction myUser) {
        fragment.myUser = myUser;
    }
}

/*
 * Holds an integer state that starts at 3; only the value 1 counts as active.
 */
package app.state;

public class StatusFlag {
    private int state = 3;

    public void setState(int state){
        this.state = state;
    }

    public boolean isActive(){
        return state == 1;
    }
}

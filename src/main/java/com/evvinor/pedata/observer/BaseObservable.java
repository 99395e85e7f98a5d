package com.evvinor.pedata.observer;

import java.util.Observable;

public class BaseObservable extends Observable {

    /**
     * Marks this Observable as changed and then notifies every registered Observer, passing {@code arg}.
     *
     * @param arg an argument passed to the {@code update} methods of Observers.
     * @see java.util.Observer#update
     */
    @Override
    public void notifyObservers(Object arg) {
        // Observable.notifyObservers does nothing unless the changed flag is set, so setting it
        // here makes every call reach the observers.
        setChanged();
        super.notifyObservers(arg);
    }
}

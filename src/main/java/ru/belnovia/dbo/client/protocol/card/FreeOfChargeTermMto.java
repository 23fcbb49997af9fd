/*
 * One condition of a free-of-charge offer: its title, whether it is completed, and its progress as
 * a TermProgressMto. All three come through the only constructor and can be changed by setters.
 * The completed flag is stored separately from progress, so nothing here keeps the two consistent.
 */
package ru.belnovia.dbo.client.protocol.card;

public class FreeOfChargeTermMto {

    private String title;
    private boolean completed;
    private TermProgressMto progress;

    public FreeOfChargeTermMto(String title, boolean completed, TermProgressMto progress) {
        this.title = title;
        this.completed = completed;
        this.progress = progress;
    }

    public TermProgressMto getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setProgress(TermProgressMto progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Builds a holder for a MaterialCardView root and sixteen child views of the countdown card
 * layout. inflate creates the view tree from R.layout.item_coundown_auto_card, optionally adds it
 * to a parent, and passes the root to bind. bind checks each ID in a fixed order. It either
 * returns a binding with every field set or throws a NullPointerException naming the first ID it
 * could not find. All fields are final and public, so callers read views directly off the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.CircularStepperViewAuto;

public final class CountdownAutoCardBinding implements ViewBinding {
    /**
     * Serves as the root: getRoot returns it, and bind casts rootView to MaterialCardView only
     * when constructing.
     */
    private final MaterialCardView rootCard;

    /**
     * Looked up by R.id.barrier8. As the first check, it is also the first to fail when the wrong
     * layout is passed in.
     */
    public final Barrier barrier;

    public final MaterialCardView completedTaskCard;

    public final MaterialTextView countdownAutoTaskDescription;

    public final MaterialTextView countdownAutoTaskTitle;

    public final MaterialTextView countdownCompletionMessage;

    public final MaterialTextView currentPhaseText;

    public final ConstraintLayout phaseTimerSpectrumContainer;

    public final MaterialCardView remainTimeCard;

    public final MaterialTextView remainTimeHeader;

    public final MaterialTextView remainTimeText;

    /**
     * Set from the constructor parameter subPhasesRecycler; bind finds it by R.id.rvSubPhases.
     */
    public final RecyclerView rvSubPhases;

    public final MaterialCardView startStopButton;

    public final MaterialTextView startStopButtonText;

    public final MaterialTextView timeGoal;

    public final MaterialTextView timeStart;

    /**
     * Typed as CircularStepperViewAuto and checked last in bind, so a layout missing only the
     * timer goes through all fifteen earlier lookups before failing.
     */
    public final CircularStepperViewAuto timerView;
    /**
     * Private; bind is the only caller, and it passes the cast root plus sixteen children already
     * checked for null.
     */
    private CountdownAutoCardBinding(MaterialCardView rootCard, Barrier barrier,
                                     MaterialCardView completedTaskCard,
                                     MaterialTextView countdownAutoTaskDescription,
                                     MaterialTextView countdownAutoTaskTitle,
                                     MaterialTextView countdownCompletionMessage,
                                     MaterialTextView currentPhaseText,
                                     ConstraintLayout phaseTimerSpectrumContainer,
                                     MaterialCardView remainTimeCard,
                                     MaterialTextView remainTimeHeader,
                                     MaterialTextView remainTimeText,
                                     RecyclerView subPhasesRecycler,
                                     MaterialCardView startStopButton,
                                     MaterialTextView startStopButtonText, MaterialTextView timeGoal,
                                     MaterialTextView timeStart,
                                     CircularStepperViewAuto timerView) {
        this.rootCard = rootCard;
        this.barrier = barrier;
        this.completedTaskCard = completedTaskCard;
        this.countdownAutoTaskDescription = countdownAutoTaskDescription;
        this.countdownAutoTaskTitle = countdownAutoTaskTitle;
        this.countdownCompletionMessage = countdownCompletionMessage;
        this.currentPhaseText = currentPhaseText;
        this.phaseTimerSpectrumContainer = phaseTimerSpectrumContainer;
        this.remainTimeCard = remainTimeCard;
        this.remainTimeHeader = remainTimeHeader;
        this.remainTimeText = remainTimeText;
        this.rvSubPhases = subPhasesRecycler;
        this.startStopButton = startStopButton;
        this.startStopButtonText = startStopButtonText;
        this.timeGoal = timeGoal;
        this.timeStart = timeStart;
        this.timerView = timerView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    /**
     * Passes false to the inflater even when attachToParent is true, then adds the view itself, so
     * bind always gets the inflated root rather than the parent the inflater would return when
     * attaching. A non-null parent still lets the inflater build layout params for the root. With
     * attachToParent true and a null parent, addView throws NullPointerException.
     */
    public static CountdownAutoCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coundown_auto_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the root may already have been added to parent, so if bind throws, that child
        // stays in the parent.
        return bind(root);
    }

    /**
     * Also works on a root inflated by other code. The root must be a MaterialCardView, or the
     * final cast throws ClassCastException.
     */
    public static CountdownAutoCardBinding bind(View rootView) {
        // Holds the ID of the current lookup; after a failed check it is the ID reported in the
        // exception.
        int id;
        missingId: {
            id = R.id.barrier8;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.completed_task_card;
                MaterialCardView completedTaskCard = ViewBindings.findChildViewById(rootView, id);
                if (completedTaskCard != null) {
                    id = R.id.countdown_auto_task_description;
                    MaterialTextView countdownAutoTaskDescription = ViewBindings.findChildViewById(rootView, id);
                    if (countdownAutoTaskDescription != null) {
                        id = R.id.countdown_auto_task_title;
                        MaterialTextView countdownAutoTaskTitle = ViewBindings.findChildViewById(rootView, id);
                        if (countdownAutoTaskTitle != null) {
                            id = R.id.countdown_completion_message;
                            MaterialTextView countdownCompletionMessage = ViewBindings.findChildViewById(rootView, id);
                            if (countdownCompletionMessage != null) {
                                id = R.id.current_phase_text;
                                MaterialTextView currentPhaseText = ViewBindings.findChildViewById(rootView, id);
                                if (currentPhaseText != null) {
                                    // Example: if every view up to current_phase_text is present
                                    // and phase_timer_spectrum_container is missing, six lookups
                                    // pass and the seventh returns null. id stays
                                    // R.id.phase_timer_spectrum_container, and the nine later
                                    // lookups never run.
                                    id = R.id.phase_timer_spectrum_container;
                                    ConstraintLayout phaseTimerSpectrumContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (phaseTimerSpectrumContainer != null) {
                                        id = R.id.remain_time_card;
                                        MaterialCardView remainTimeCard = ViewBindings.findChildViewById(rootView, id);
                                        if (remainTimeCard != null) {
                                            id = R.id.remain_time_header;
                                            MaterialTextView remainTimeHeader = ViewBindings.findChildViewById(rootView, id);
                                            if (remainTimeHeader != null) {
                                                id = R.id.remain_time_text;
                                                MaterialTextView remainTimeText = ViewBindings.findChildViewById(rootView, id);
                                                if (remainTimeText != null) {
                                                    id = R.id.rvSubPhases;
                                                    RecyclerView subPhasesRecycler = ViewBindings.findChildViewById(rootView, id);
                                                    if (subPhasesRecycler != null) {
                                                        id = R.id.startStopButton;
                                                        MaterialCardView startStopButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (startStopButton != null) {
                                                            id = R.id.startStopButtonText;
                                                            MaterialTextView startStopButtonText = ViewBindings.findChildViewById(rootView, id);
                                                            if (startStopButtonText != null) {
                                                                id = R.id.time_goal;
                                                                MaterialTextView timeGoal = ViewBindings.findChildViewById(rootView, id);
                                                                if (timeGoal != null) {
                                                                    id = R.id.time_start;
                                                                    MaterialTextView timeStart = ViewBindings.findChildViewById(rootView, id);
                                                                    if (timeStart != null) {
                                                                        id = R.id.timer_view;
                                                                        CircularStepperViewAuto timerView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (timerView != null) {
                                                                            // The argument order matches the constructor
                                                                            // parameters, so subPhasesRecycler ends up in
                                                                            // rvSubPhases.
                                                                            return new CountdownAutoCardBinding((MaterialCardView) rootView, barrier, completedTaskCard, countdownAutoTaskDescription, countdownAutoTaskTitle, countdownCompletionMessage, currentPhaseText, phaseTimerSpectrumContainer, remainTimeCard, remainTimeHeader, remainTimeText, subPhasesRecycler, startStopButton, startStopButtonText, timeGoal, timeStart, timerView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each failed null check falls through the closing braces to this break, the only exit
            // from the block apart from the return.
            break missingId;
        }
        // Reports a missing view by its resource name, so the error shows the layout ID instead of
        // a number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}

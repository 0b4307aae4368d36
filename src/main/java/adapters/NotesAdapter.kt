/*
 * Shows notes as RecyclerView rows and, through ListAdapter, diffs each submitted list against the
 * current one so only changed rows rebind. A holder finds its four views once when it is created;
 * bind then fills them from one note and hooks the two constructor callbacks to that note.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.formatters.NoteDateFormatter
import app.notes2.Note
import com.norvolio.wannawell.R

/** The rows of the notes list: date, challenge, body; a row click opens the note, the button deletes it. */
class NotesAdapter(
    private val onNoteClicked: (Note) -> Unit,
    private val onDeleteClicked: (Note) -> Unit,
) : ListAdapter<Note, NotesAdapter.NoteViewHolder>(NoteDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder =
        NoteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_note, parent, false))

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) = holder.bind(getItem(position))

    inner class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val date: TextView = view.findViewById(R.id.item_note_date_text)
        private val challenge: TextView = view.findViewById(R.id.item_note_challenge_name_text)
        private val body: TextView = view.findViewById(R.id.item_note_body_text)
        private val delete: View = view.findViewById(R.id.item_note_delete_button)

        fun bind(note: Note) {
            date.text = NoteDateFormatter.format(note)
            challenge.text = note.challengeName
            // Hidden for a null or empty name, and set on every bind because a recycled row may
            // have been hidden for an earlier note.
            challenge.isVisible = !note.challengeName.isNullOrEmpty()
            body.text = note.body
            // Listeners are replaced on each bind so a reused row reports the note it now shows.
            itemView.setOnClickListener { onNoteClicked(note) }
            delete.setOnClickListener { onDeleteClicked(note) }
        }
    }

    /**
     * Rows match by noteId; a matched row is rebound only when Note's equals reports a change.
     */
    private object NoteDiff : DiffUtil.ItemCallback<Note>() {
        override fun areItemsTheSame(oldItem: Note, newItem: Note) = oldItem.noteId == newItem.noteId
        override fun areContentsTheSame(oldItem: Note, newItem: Note) = oldItem == newItem
    }
}

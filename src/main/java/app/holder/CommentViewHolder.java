/*
 * Fills a comment row with the author, the content and a date shown in the Persian calendar. The
 * constructor finds the three text views once. Each bind parses the stored date text, turns it
 * into a PersianDate and formats it for display.
 */
package app.holder;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Comment;
import com.google.android.material.textview.MaterialTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    private MaterialTextView authorView;
    private MaterialTextView contentView;
    private MaterialTextView dateView;

    public CommentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.list_comment, parent, false));

        View findViewById = this.itemView.findViewById(R.id.txt_name_singer);
        this.authorView = (MaterialTextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.txt_content);
        this.contentView = (MaterialTextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.txt_comment_date);
        this.dateView = (MaterialTextView) findViewById3;
    }

    public final void bind(Comment comment) {
        // Comment dates must be "yyyy-MM-dd HH:mm", parsed in the device locale. Text that does
        // not parse, or no text, gives a null date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date;
        try {
            date = simpleDateFormat.parse(comment.getDate());
        } catch (ParseException | NullPointerException e) {
            date = null;
        }

        // A null date becomes 0 milliseconds, so a missing or unparsable date shows the calendar
        // date at the epoch start rather than an empty field.
        PersianDate dateValue = new PersianDate(Long.valueOf(date != null ? date.getTime() : 0));
        PersianDateFormat dateFormatter = new PersianDateFormat("j F Y, H:i");

        this.authorView.setText(comment.getAuthor());
        this.contentView.setText(comment.getContent());
        // All three texts are overwritten on every bind, so a recycled row needs no separate reset
        // step.
        this.dateView.setText(dateFormatter.format(dateValue));

    }
}

/*
 * Binds the fragment_documents layout, a ConstraintLayout tree, to typed fields for an ad hoc
 * button, the header, closing date and property address texts, the document RecyclerView, a
 * progress bar, an empty-state message and two SwipeRefreshLayouts. Callers use inflate to create
 * and bind a new tree, or bind to wrap one already inflated. Bind resolves each view by ID in a
 * fixed order and throws naming the first one absent. The private constructor is reached only
 * after all nine lookups succeed, so every field of an instance is non-null.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so when it and any later view are both absent, the error names
   * ad_hoc_button.
   */
  @NonNull
  public final Button adHocButton;

  @NonNull
  public final TextView closingDate;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final ProgressBar documentProgressBar;

  @NonNull
  public final TextView emptyDocumentMessage;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView propertyAddress;

  @NonNull
  public final SwipeRefreshLayout swipeEmptyDocuments;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDocuments;

  private FragmentDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull Button adHocButton,
      @NonNull TextView closingDate, @NonNull RecyclerView documentList,
      @NonNull ProgressBar documentProgressBar, @NonNull TextView emptyDocumentMessage,
      @NonNull TextView header, @NonNull TextView propertyAddress,
      @NonNull SwipeRefreshLayout swipeEmptyDocuments,
      @NonNull SwipeRefreshLayout swipeRefreshDocuments) {
    this.rootView = rootView;
    this.adHocButton = adHocButton;
    this.closingDate = closingDate;
    this.documentList = documentList;
    this.documentProgressBar = documentProgressBar;
    this.emptyDocumentMessage = emptyDocumentMessage;
    this.header = header;
    this.propertyAddress = propertyAddress;
    this.swipeEmptyDocuments = swipeEmptyDocuments;
    this.swipeRefreshDocuments = swipeRefreshDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, not by the inflater, because an attaching inflate returns the
    // parent instead of the new root that bind must receive. attachToParent may be true only when
    // parent is non-null.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block to the error path, with id left at the ID just
    // tried. Only a complete pass returns a binding.
    missingId: {
      id = R.id.ad_hoc_button;
      Button adHocButton = rootView.findViewById(id);
      if (adHocButton == null) {
        break missingId;
      }

      id = R.id.closing_date;
      TextView closingDate = rootView.findViewById(id);
      if (closingDate == null) {
        break missingId;
      }

      id = R.id.document_list;
      // Assigning the generic findViewById result inserts a cast to RecyclerView, so a view with
      // this ID but of a different class throws ClassCastException rather than counting as
      // missing.
      RecyclerView documentList = rootView.findViewById(id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.document_progress_bar;
      ProgressBar documentProgressBar = rootView.findViewById(id);
      if (documentProgressBar == null) {
        break missingId;
      }

      id = R.id.empty_document_message;
      TextView emptyDocumentMessage = rootView.findViewById(id);
      if (emptyDocumentMessage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.property_address;
      TextView propertyAddress = rootView.findViewById(id);
      if (propertyAddress == null) {
        break missingId;
      }

      // These two IDs are camelCase while the rest are snake_case, so the R.id names must match
      // the layout exactly. Both containers are required.
      id = R.id.swipeEmptyDocuments;
      SwipeRefreshLayout swipeEmptyDocuments = rootView.findViewById(id);
      if (swipeEmptyDocuments == null) {
        break missingId;
      }

      id = R.id.swipeRefreshDocuments;
      SwipeRefreshLayout swipeRefreshDocuments = rootView.findViewById(id);
      if (swipeRefreshDocuments == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a ConstraintLayout. It runs after all child
      // lookups, so a wrong root type surfaces only once they have all passed.
      return new FragmentDocumentsBinding((ConstraintLayout) rootView, adHocButton, closingDate,
          documentList, documentProgressBar, emptyDocumentMessage, header, propertyAddress,
          swipeEmptyDocuments, swipeRefreshDocuments);
    }
    // If closing_date and header are both missing, the first break happens at closing_date, so the
    // message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

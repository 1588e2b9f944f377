/*
 * Shows a list of Tsp objects as RecyclerView rows inflated from tsp_item and binds each one as
 * the row's user info; no click handlers are attached. onCreateViewHolder puts the new binding
 * into listItemBinding and takes the row view from it. onBindViewHolder reloads that field from
 * the bound row's view, so setUserInfo reaches that row's layout.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;

import java.util.List;

import app.databinding.AbstractUserInfoBinding;
import app.model.Tsp;

/**
 * Displays a list of TSP items.
 */
public final class TspAdapter extends RecyclerView.Adapter<TspAdapter.TspViewHolder> {

  private final List<Tsp> items;
  private final Context activity;

    public TspAdapter(List<Tsp> items, Context activity) {
        super();
      this.items = items;
      this.activity = activity;
    }

  @Override
 public TspViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     ViewDataBinding binding = DataBindingUtil.inflate
             (
                     LayoutInflater.from(parent.getContext())
                     , R.layout.tsp_item
                     , parent
                     , false

             );
      // Fails with ClassCastException if tsp_item does not generate an AbstractUserInfoBinding.
      this.setListItemBinding((AbstractUserInfoBinding) binding);
       return new TspViewHolder(this.getListItemBinding().getRoot());
   }
  private TspListener listener;

  public final AbstractUserInfoBinding getListItemBinding(){
     return this.listItemBinding;
  }



  public final void setListItemBinding(AbstractUserInfoBinding binding){
   listItemBinding = binding;
  }
  /**
   * Public field shared across rows; it holds the binding last inflated or bound, so for any other
   * row it is stale.
   */
  public AbstractUserInfoBinding listItemBinding;

  @Override
  public void onBindViewHolder(TspViewHolder holder, int position) {
       Tsp tsp =   items.get(position);
       // use the binding of the holder being bound, not the last inflated one
       setListItemBinding(DataBindingUtil.getBinding(holder.itemView));
       getListItemBinding().setUserInfo(tsp);

  }


  public final class TspViewHolder extends RecyclerView.ViewHolder{
      public TspViewHolder(View itemView) {
          super(itemView);
      }
  }

    public interface TspListener{
    }


    public final void setListener(TspListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the list's live size, so items added to the list show up once RecyclerView is
        // notified.
        return items.size();
    }
}

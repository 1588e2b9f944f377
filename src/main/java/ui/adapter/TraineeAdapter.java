/*
 * Shows a list of Trainee objects as RecyclerView rows inflated from trainee_item and binds each
 * trainee as the row's profile; no click handlers are attached. onCreateViewHolder stores the new
 * binding in listItemBinding and takes the row view from it. onBindViewHolder replaces that field
 * with the binding read back from the row being bound before it sets the profile.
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

import app.databinding.ProfileCardBaseBinding;
import app.model.Trainee;

/**
 * Displays a list of trainees.
 */
public final  class TraineeAdapter extends RecyclerView.Adapter<TraineeAdapter.TraineeViewHolder> {

    private final List<Trainee> items;
    private final Context activity;

    public TraineeAdapter(List<Trainee> items, Context activity) {
        super();
        this.items = items;
        this.activity = activity;
    }


    @Override
    public TraineeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate
                (
                        LayoutInflater.from(parent.getContext())
                        , R.layout.trainee_item
                        , parent
                        , false

                );
        // The cast requires trainee_item to generate a ProfileCardBaseBinding, or a
        // ClassCastException is thrown.
        this.setListItemBinding((ProfileCardBaseBinding) binding);
        return new TraineeViewHolder(this.getListItemBinding().getRoot());
    }

    private TraineeListener listener;

    public final ProfileCardBaseBinding getListItemBinding(){
        return this.listItemBinding;
    }

    public final void setListItemBinding(ProfileCardBaseBinding binding){
        listItemBinding = binding;
    }
    /**
     * Public and shared by all rows; after onBindViewHolder it refers to the last bound row, so
     * other code that reads it gets that row's binding.
     */
    public ProfileCardBaseBinding listItemBinding;

    @Override
    public void onBindViewHolder(TraineeViewHolder holder, int position) {
        // position comes from RecyclerView and must be below getItemCount, or get throws
        // IndexOutOfBoundsException.
        Trainee trainee =   items.get(position);
        // use the binding of the holder being bound, not the last inflated one
        this.setListItemBinding(DataBindingUtil.getBinding(holder.itemView));
        this.getListItemBinding().setProfile(trainee);
    }


    public final class TraineeViewHolder extends RecyclerView.ViewHolder{
        public TraineeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface TraineeListener{
    }


    public final void setListener(TraineeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Displays TradeEmpData items in a RecyclerView by handing each one to a data-bound
 * view_my_inventory_item row, which draws it through its layout expressions. Binding is the only
 * per-row work: no listeners are set and onClick is empty, so taps on the list have no effect
 * here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.inventory.TradeEmpData;

import java.util.List;

import app.databinding.AbstractTradeEmpBinding;

public final class TradeInventoryAdapter extends RecyclerView.Adapter<TradeInventoryAdapter.TradeViewHolder>
        implements View.OnClickListener {

    private final Context context;
    /**
     * Stored by reference; its size is the item count and positions index into it directly.
     */
    private final List<TradeEmpData> trades;

    public TradeInventoryAdapter(Context context, List<TradeEmpData> dataList) {

        this.trades = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return trades.size();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBindViewHolder(TradeViewHolder holder, int position) {
        // Each bind replaces the row's tradeEmp variable, so a recycled row shows its new item.
        holder.bind(trades.get(position));
    }

    @Override
    public TradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractTradeEmpBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.view_my_inventory_item,
                        parent,
                        false
                );
        return new TradeViewHolder(binding);
    }

    /**
     * An inner class, not static, so each holder keeps a reference to its adapter.
     */
    public final class TradeViewHolder extends RecyclerView.ViewHolder {

        private AbstractTradeEmpBinding binding;

        public TradeViewHolder(AbstractTradeEmpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(TradeEmpData eachTrade) {
            // Sets the binding variable; the views refresh on the binding's next pending pass, not
            // during this call.
            binding.setTradeEmp(eachTrade);
        }
    }
}

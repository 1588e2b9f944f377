/*
 * Lists trades with their seat counts and wires three buttons per row. One opens
 * InstitutesActivity filtered by the trade's id, one opens a fixed exam-paper page in the page
 * loader, and one asks TradesActivity to download the trade's syllabus from its url. The row
 * position is kept in button tags so the click handler can find the trade. The context must be a
 * TradesActivity that also implements ViewMessageCallback.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.LoadPageActivityByUrl;
import in.nic.bhopal.koushalam2.activity.TradesActivity;
import in.nic.bhopal.koushalam2.model.Trade;

import app.media.ViewMessageCallback;

import java.util.List;

public class TradeAdapter extends RecyclerView.Adapter<TradeAdapter.TradeViewHolder> {

    private List<Trade> trades;
    private Context context;
    private ViewMessageCallback listener;// ViewMessageCallback is used as callback for cliking on data

    public TradeAdapter(Context context, List<Trade>  trades) {
        this.context = context;
        this.trades = trades;
        listener = (ViewMessageCallback) context;
    }

    @Override
    public int getItemCount() {
        return trades.size();
    }

    @Override
    public void onBindViewHolder(TradeViewHolder holder, int position) {
        Trade trade = trades.get(position);
        // Position 2 with tradeName X and 24 seats gives "3-X [24 Seats]".
        holder.nameText.setText((position+1) + "-" + trade.tradeName
                + " [" + trade.seats + " Seats]");
        // Only these two buttons are tagged, since only their cases read a position; the
        // exam-paper case needs none. Tags are reset on each bind because holders are recycled.
        holder.tradesButton.setTag(position);
        holder.syllabusButton.setTag(position);
    }

    @Override
    public TradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_trade, parent, false);
        return new TradeViewHolder(view);
    }

    public class TradeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText;
        public Button tradesButton, syllabusButton, qpButton;

        public TradeViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            nameText =  view.findViewById(R.id.tvInstituteName);
            tradesButton =  view.findViewById(R.id.btnTradeIns);
            tradesButton.setOnClickListener(this);
            syllabusButton =  view.findViewById(R.id.btnSyllabusTrade);
            syllabusButton.setOnClickListener(this);
            qpButton =  view.findViewById(R.id.btnQPTrade);
            qpButton.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            view.setAnimation(((TradesActivity) context).fadeAnimation);
            Intent intent;
            switch (view.getId()) {
                case R.id.btnTradeIns:
                    intent = new Intent(context, InstitutesActivity.class);
                    // tradeID is stored as text and parsed here, so a non-numeric value throws
                    // NumberFormatException. The ca extra is 2 here, while InstituteAdapter sends
                    // 1 to TradesActivity.
                    intent.putExtra("tradeId", Integer.parseInt(trades.get((int)view.getTag()).tradeID));
                    intent.putExtra("ca", 2);
                    intent.putExtra("trade", trades.get((int)view.getTag()).tradeName);
                    context.startActivity(intent);
                    break;
                case R.id.btnQPTrade:
                    intent = new Intent(context, LoadPageActivityByUrl.class);
                    intent.putExtra("ca", 2);
                    intent.putExtra("url", "https://training-portal.example/DSS/ExamPaper.aspx");
                    context.startActivity(intent);
                    break;
                case R.id.btnSyllabusTrade:
                    ((TradesActivity) context).downloadFile(trades.get((int)view.getTag()).url);
                    break;
            }
            // Runs for every tap, including plain row taps that match no case.
            listener.onShowMessage(view, getAdapterPosition());
        }
    }
}

package app.quiz.ui;

import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakesWrite;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;
import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.PlayTimeWrite;
import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.Unlimited;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;

/**
 * Delayed retry that RewardedAdDispatcher posts after a failed rewarded-ad load on screens 5 to 14
 * and the default: loads the screen's ad again. Kinds 0 to 8 are screens 5 to 13, 10 is Unlimited
 * and any other kind UnlimitedWrite.
 */
public final class RewardedRetryTask implements Runnable {
    public final RewardedAdDispatcher dispatcher;
    public final int kind;

    public RewardedRetryTask(RewardedAdDispatcher dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PlayLevelsWrite) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 1:
                ((PlayNoMistakes) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 2:
                ((PlayNoMistakesWrite) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 3:
                ((PlayPopulation) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 4:
                ((PlayQuestions) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 5:
                ((PlaySurfaceArea) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 6:
                ((PlayTime) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 7:
                ((PlayTimeWrite) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 8:
                ((PlayTrueFalse) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 10:
                ((Unlimited) dispatcher.activity).rewardedAd.loadAd();
                return;
            default:
                ((UnlimitedWrite) dispatcher.activity).rewardedAd.loadAd();
                return;
        }
    }
}

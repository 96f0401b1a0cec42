/*
 * Maps each DownloadStatus constant's ordinal to a case number, so a switch over a status can look
 * up its branch by ordinal.
 */
package e7;

import com.alrolio.jellywave.data.models.DownloadStatus;

/** The download status cases of the status icon: 1 done, 2 and 3 running or waiting, 4 paused, 5 failed. */
public final class DownloadStatusCases {
    private DownloadStatusCases() {}

    /**
     * Sized by the enum's constant count; a constant not set below keeps 0, which matches none of
     * the cases 1 to 5.
     */
    public static final int[] $SwitchMap$com$alrolio$jellywave$data$models$DownloadStatus =
            new int[DownloadStatus.values().length];

    static {
        // Numbering starts at 1 so that the zero fill of unset entries stays apart from every
        // listed status.
        $SwitchMap$com$alrolio$jellywave$data$models$DownloadStatus[DownloadStatus.COMPLETED.ordinal()] = 1;
        $SwitchMap$com$alrolio$jellywave$data$models$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 2;
        $SwitchMap$com$alrolio$jellywave$data$models$DownloadStatus[DownloadStatus.PENDING.ordinal()] = 3;
        $SwitchMap$com$alrolio$jellywave$data$models$DownloadStatus[DownloadStatus.PAUSED.ordinal()] = 4;
        $SwitchMap$com$alrolio$jellywave$data$models$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 5;
    }
}

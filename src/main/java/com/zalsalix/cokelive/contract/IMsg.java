/*
 * Message contract. The presenter loads official assistants, loads system messages from an int
 * offset, or clears messages. The view receives arrays of each kind, or a text message.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.OfficialAssistantBean;
import com.zalsalix.cokelive.entity.SysMsgBean;

public interface IMsg {

    interface View extends BaseView {

        void showSysMessages(SysMsgBean[] data);

        void showAssistants(OfficialAssistantBean[] data);

        void showMessage(String text);
    }

    interface Presenter extends IPresenter<View> {
    void loadOfficialAssistants();

    void loadSysMsgs(int offset);

    void clearMessages();
  }
}

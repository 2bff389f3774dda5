/*
 * The engine's store: the account the server issued, the apps' registrations (PackageState) and
 * their tags (TaggedState), the pushed messages that wait for their time or condition, the results
 * of messages that wait to be reported to the server (ErrorResult), and the action ids of the
 * operations already run.
 */
package com.obtatec.cloud.gpe.core.common;

import com.obtatec.cloud.gpe.core.common.bean.Credentials;
import com.obtatec.cloud.gpe.core.common.bean.ErrorResult;
import com.obtatec.cloud.gpe.core.common.bean.Message;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;
import com.obtatec.cloud.gpe.core.common.bean.PackageState;
import com.obtatec.cloud.gpe.core.common.bean.TaggedState;

import java.util.List;

public interface LocalDatabase {

    /** True once an account is stored. */
    boolean isReady();

    Credentials getAccount();

    void saveAccount(Credentials account);

    // Registrations

    /** Every registration record. */
    List<PackageState> getRegistrations();

    PackageState findRegistration(String packageName);

    /** The registration holding the rid. */
    PackageState findRegistrationByRid(String rid);

    void insertRegistration(PackageState data);

    void updateRegistration(PackageState data);

    void deleteRegistration(PackageState data);

    // Tags

    /** The package's tag rows. */
    List<TaggedState> getTags(String packageName);

    /** Stores the rows, replacing the package's rows of the same tag. */
    void saveTags(List<TaggedState> tags);

    /** Drops all of the package's tag rows. */
    void deleteTags(String packageName);

    /** Drops the package's tag rows in the state: their request has been answered. */
    void deleteTagsInState(String packageName, int state);

    // Messages

    long insertMessage(Message message);

    /** Up to count messages whose timeout (when set) lies before now. */
    List<Message> getTimedOutMessages(long now, int count);

    /** The messages due at now whose conditions (bits) all hold in the given bits. */
    List<Message> getDueMessages(long now, long conditions);

    /** The earliest time of the waiting messages whose conditions hold in the bits; 0 for none. */
    long getEarliestMessageTime(long conditions);

    /** Removes the message; the number of rows removed. */
    int deleteMessage(Message message);

    // Results of messages

    long insertResult(ErrorResult result);

    /** The results in the status: 1 waits to be reported, 2 is reported. */
    List<ErrorResult> getResults(int status);

    /** Marks the result reported. */
    void markResultReported(ErrorResult result);

    // Operations

    /** The operations run under the action id. */
    List<OperationData> getOperations(String actionId);

    void insertOperation(OperationData operation);
}

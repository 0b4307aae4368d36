package app.network2;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

import model.Gender;
import model.types.Language;

/**
 * Each method is a Kotlin suspend function called from Java. Pass a Continuation; the Object
 * returned is either the result or the coroutine suspension marker.
 */
public interface RemoteApi {

    Object fetchArticle(String articleId, Continuation continuation);

    Object updateComment(String postId, String commentId, String text, Continuation continuation);

    Object refreshToken(Continuation continuation);

    Object logout(Continuation continuation);

    Object deletePost(String postId, Continuation continuation);

    Object likePost(String postId, Continuation continuation);

    Object updateGender(Gender gender, Continuation continuation);

    Object saveDrafts(List drafts, Continuation continuation);

    Object fetchBoard(String boardId, Continuation continuation);

    Object createComment(String postId, String text, Continuation continuation);

    Object submitReport(String postId, String reason, Continuation continuation);

    Object reportUser(String userId, String reason, Continuation continuation);

    Object uploadAttachment(File file, Continuation continuation);

    Object setNotificationsEnabled(boolean enabled, Continuation continuation);

    Object updateLanguage(Language language, Continuation continuation);

    Object fetchCurrentUser(Continuation continuation);

    Object fetchProfile(Continuation continuation);

    /**
     * Pages are requested by an int index, so the caller tracks which page comes next.
     */
    Object fetchPage(int page, Continuation continuation);

    Object sendMessage(String subject, String message, Continuation continuation);
}

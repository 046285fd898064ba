package app.target;

/** Something a decoded image is shown in; a decode request names the one it is for. */
public interface ResourceTarget
{
}
